// Stand-in for the compiler's switch map over the billing placeholder fields (obfuscated name kept).
package Cd;

public final class p_2 {
    /** Case 1 is BillingAddressWithoutCountry; every other field is 0. */
    public static final int[] $SwitchMap$form$PlaceholderField = new int[form.PlaceholderField.values().length];

    static {
        $SwitchMap$form$PlaceholderField[form.PlaceholderField.BillingAddressWithoutCountry.ordinal()] = 1;
    }
}
