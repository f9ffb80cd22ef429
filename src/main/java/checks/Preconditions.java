/*
 * Static checks that throw NullPointerException when the value is null, with a message built from
 * the given name or expression, or no message for the one-argument form.
 */
package checks;

/**
 * Null checks the app makes on parameters and values. Each throws NullPointerException naming what
 * was null.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // Concatenation turns a null name into the text null, so the message then reads "null
            // must not be null".
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
