/*
 * Holds a single name string, fixed at construction.
 */
package dns2;

public final class DnsName {
    public final String name;

    public DnsName(String name) {
        this.name = name;
    }
}
