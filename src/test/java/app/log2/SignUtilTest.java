/*
 * Checks SignUtil.sign against a signature computed in the test with the JDK's SHA-256 and Base64.
 */
package app.log2;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "sign" field of the car service's requests: what it covers and how it is written. */
@RunWith(RobolectricTestRunner.class)
public class SignUtilTest {

    /**
     * Builds a map from alternating keys and values and expects an even number of arguments.
     */
    private static Map<String, Object> params(String... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    @Test
    public void signsTheSortedNonEmptyParametersWithTheSecret() throws Exception {
        // The expected input has the keys sorted, "sign" and the empty "phone" left out, and
        // secretKey=K appended; the digest is Base64-encoded, then upper-cased.
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest("apiCode=v1/x&body={}&secretKey=K".getBytes(StandardCharsets.UTF_8));
        String expected = Base64.getEncoder().encodeToString(digest).toUpperCase();
        assertEquals(expected, SignUtil.sign(params("body", "{}", "sign", "old", "phone", "", "apiCode", "v1/x"), "K"));
    }
}
