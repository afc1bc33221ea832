/*
 * Maps status codes to labels: 1 gives NEW, 2 gives EXISTING, and any other value, such as 0,
 * gives the text "null".
 */
package app.dialogs;

public final class StatusText {

    public static String statusName(int status) {
        String name = "null";

        if (status == 1) {
            name = "NEW";
        } else if (status == 2) {
            name = "EXISTING";
        }

        return name;
    }

}
