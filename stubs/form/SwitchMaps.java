// Stand-in for the compiler's switch map over the billing placeholder fields.
package form;

public final class SwitchMaps {
    /** Case 1 is BillingAddressWithoutCountry; every other field is 0. */
    public static final int[] $SwitchMap$form$PlaceholderField = new int[PlaceholderField.values().length];

    static {
        $SwitchMap$form$PlaceholderField[PlaceholderField.BillingAddressWithoutCountry.ordinal()] = 1;
    }
}
