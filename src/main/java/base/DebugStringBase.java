package base;

import app.dispatch.StringFormatter;

public class DebugStringBase {

    @Override
    public String toString() {
        // new String((char[]) null) throws a NullPointerException
        String val = new String((char[]) null);
        int start = 0;
        String substring = val.substring(start, start + 1);
        StringBuilder builder = new StringBuilder();
        String name = getClass().toString();
        // Keeps the text after the last dot; with no dot, lastIndexOf gives -1 and index 0 keeps
        // the whole name.
        int index = name.lastIndexOf('.') + 1;

        return StringFormatter.wrap(builder.append(name.substring(index)).append(" (0 : 0) <<"),
                substring, ">>");
    }
}
