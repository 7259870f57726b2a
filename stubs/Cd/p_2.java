// Stand-in for the compiler's switch map over the billing placeholder fields (obfuscated name kept).
package Cd;

public final class p_2 {
    /** Case 1 is BillingAddressWithoutCountry; every other field is 0. */
    public static final int[] $SwitchMap$ke$u1_2 = new int[ke.u1_2.values().length];

    static {
        $SwitchMap$ke$u1_2[ke.u1_2.BillingAddressWithoutCountry.ordinal()] = 1;
    }
}
