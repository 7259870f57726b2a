/*
 * Builds the navigation command for the car list screen and picks which form spec to show for a
 * chosen field. buildCarListRoute serialises CarListArgs to JSON, escapes it and places it in the
 * route template, rethrowing any failure unchanged through sneakyThrow. createPaymentOption
 * returns a fresh spec or null, depending on the availability setting and list membership for that
 * field.
 */
package app.ui;

import tormevan.app.R;

import java.net.URLEncoder;
import java.util.List;

import kotlin.text.StringsKt;

import navigation.NavigationCommand;
import tormevan.app.ui.screens.rentalcarlist.CarListArgs;

public abstract class CarListRoutes {
    public static final NavigationCommand buildCarListRoute(CarListArgs carListArgs, navoptions.NavigationOptions navOptions) {
        try {
            jsonsetup.JsonSettings builder = new jsonsetup.JsonSettings(1);
            // "%" is escaped before "+", so the "%2B" inserted next is not escaped again.
            // URLEncoder then encodes every "%" once more. For example, JSON a+b becomes a%2Bb and
            // then a%252Bb, and a literal 50% becomes 50%2525.
            String route = StringsKt.replace("carListRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                    URLEncoder.encode(StringsKt.replace(StringsKt.replace(new json.JsonMapper(builder).adapter(CarListArgs.class).toJson(carListArgs), "%", "%25", false),
                    "+", "%2B", false), "utf-8"), false);
            return new navigation.NavigateCommand(route, navOptions, null);
        } catch (Throwable th) {
            // URLEncoder.encode declares a checked exception. Routing it through sneakyThrow lets
            // it escape without a throws clause on this method.
            throw sneakyThrow(th);
        }
    }

    public static form.FormItemSpec createPaymentOption(form.PlaceholderField selectedPaymentMethod, List excludedPaymentMethods, boolean mandateAllowed, form.BillingDetailsConfig availability) {
        // For cases 0 to 4, the spec is returned when its availability field is 3, or when the
        // list contains option.a and the field is not 2. For example, field 1 with a match returns
        // the spec, while field 2 with a match returns null.
        switch (selectedPaymentMethod.ordinal()) {
            case 0: {
                form.NameSpec option = new form.NameSpec();
                if (availability.a != 3 && (!excludedPaymentMethods.contains(option.a) || availability.a == 2)) {
                    return null;
                }
                return option;
            }
            case 1: {
                form.EmailSpec option = new form.EmailSpec();
                if (availability.c != 3 && (!excludedPaymentMethods.contains(option.a) || availability.c == 2)) {
                    return null;
                }
                return option;
            }
            case 2: {
                form.PhoneSpec option = new form.PhoneSpec();
                if (availability.b != 3 && (!excludedPaymentMethods.contains(option.a) || availability.b == 2)) {
                    return null;
                }
                return option;
            }
            case 3: {
                form.AddressSpec option = new form.AddressSpec(null, null, false, 63);
                if (availability.d != 3 && (!excludedPaymentMethods.contains(option.a) || availability.d == 2)) {
                    return null;
                }
                return option;
            }
            case 4: {
                // Uses the same availability.d field as case 3. The two cases differ only in the
                // AddressSpec constructor arguments.
                form.AddressSpec option = new form.AddressSpec(null, null, true, 31);
                if (availability.d != 3 && (!excludedPaymentMethods.contains(option.a) || availability.d == 2)) {
                    return null;
                }
                return option;
            }
            case 5: {
                Object companion = form.SepaMandateTextSpec.Companion;
                app.form.IdentifierSpec identifier = app.form.Identifiers.generic("sepa_mandate");
                form.SepaMandateTextSpec option = new form.SepaMandateTextSpec(R.string.sepa_mandate, identifier);
                // The SEPA mandate spec depends only on mandateAllowed. The list and the
                // availability fields are not consulted.
                if (!mandateAllowed) {
                    return null;
                }
                return option;
            }
            default:
                // Any ordinal above 5 yields null.
                return null;
        }
    }

    // Пробрасывает проверяемое исключение без объявления его в throws.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown as is. The RuntimeException
        // return type exists only so callers can write throw sneakyThrow(th) and still satisfy
        // flow analysis.
        throw (T) thrown;
    }
}
