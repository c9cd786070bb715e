/*
 * Mutable holder of a string key, value and state. state starts as "0", and the empty constructor
 * leaves key and value null.
 */
package unnamed;

public class KeyValuePair {
    public String key;
    public String value;
    public String state="0";

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
    public KeyValuePair() {

    }
}
