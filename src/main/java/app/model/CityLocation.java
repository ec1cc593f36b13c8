/*
 * Holds a city and a province name, with the city and province markers removed.
 */
package app.model;

public class CityLocation {
    public String city;
    public String province;
    public CityLocation(String city, String province){
        // String.replace removes every occurrence of the character, not just a suffix; a null
        // argument throws NullPointerException.
        this.city = city.replace("市","");
        this.province = province.replace("省","");
    }
}
