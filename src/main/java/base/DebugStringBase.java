/*
 * Gives subclasses a toString of their simple class name, " (0 : 0) <<" and ">>".
 */
package base;

import app.dispatch.StringFormatter;

public class DebugStringBase {

    @Override
    public String toString() {
        // No text is kept, so the part between << and >> is empty.
        String val = "";
        int start = 0;
        String substring = val.substring(start, Math.min(start + 1, val.length()));
        StringBuilder builder = new StringBuilder();
        String name = getClass().toString();
        // Skips past the last dot: "class base.DebugStringBase" leaves "DebugStringBase", and a
        // name without a dot is kept whole.
        int index = name.lastIndexOf('.') + 1;

        return StringFormatter.wrap(builder.append(name.substring(index)).append(" (0 : 0) <<"),
                substring, ">>");
    }
}
