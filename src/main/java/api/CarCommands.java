package api;

import bean.CarState;

/**
 * Frames sent to the car over the BLE key and parsers of the state frames it sends back; the
 * frames are hex strings.
 */
public interface CarCommands {

    void updateTarget(String target);

    String cmd0801Payload0();

    String cmd0801Payload2();

    String cmd0807(String unlockPacketData);

    String cmd04F2Payload0();

    String cmd04F2Payload1();

    String cmd0803Payload2();

    String cmd0803Payload3();

    String cmd0803Payload1();

    String cmd0801Payload1();

    CarState parsePepsState(String carStateBytes) throws Exception;

    CarState parseCarState(String currentCarState) throws Exception;

    String cmd0805(String payload);

    void setTargetId(String sourceNodeId);

    void updatePayload(String payload);

    void setSourceId(String targetNodeId);

    String cmd04F2Payload2();

    String cmd0801Payload3();

    CarState parseAuthState(String carStateBytes) throws Exception;

    CarState parseStartState(String carStateBytes) throws Exception;

    CarState parseFullCarState(String currentCarState) throws Exception;
}
