/*
 * Parses comma-separated bird records from a byte stream. read cuts the bytes into lines at '\n',
 * process_line splits each line into trimmed fields, and process_fields turns them into a Bird
 * appended to _data, which size and get expose. read must run before get, and a second call
 * appends more records.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;

public class BirdReader {
    public class Bird {
        public String name;
        public Integer size;
        public Boolean able_to_fly;
        public Boolean able_to_swim;
    }

    public BirdReader (InputStream in) {
        _in = in;
        _data = new ArrayList();
    }

    public int size() {
        return _data.size();
    }

    public Bird get(int index) {
        return (Bird)_data.get(index);
    }

    public void read() {
        StringBuffer l = new StringBuffer();
        l.setLength(0);
        try {
            for (;;) {
                int v;
                if ((v=_in.read()) == -1)
                    break;
                // Each byte becomes one char, so multi-byte characters are not decoded.
                char c = (char)v;
                if (c == '\n') {
                    process_line(l);
                    l.setLength(0);
                }
                else
                    l.append(c);
            }
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Handles a last line without a trailing newline; data ending in '\n' leaves nothing here.
        if (l.length() > 0)
            process_line(l);
    }

    private void process_line(StringBuffer l) {
        ArrayList fields = new ArrayList();
        boolean in_quote = false;
        boolean escape_this_char = false;
        StringBuffer field = new StringBuffer();

        // Quotes are dropped and only stop commas from splitting, and a backslash is dropped while
        // the next char is kept, so a\,b,"c,d" gives the fields a,b and c,d.
        for (int i = 0; i < l.length(); ++i) {
            if (escape_this_char) {
                field.append(l.charAt(i));
                escape_this_char = false;
            }
            else if (l.charAt(i) == '"')
                in_quote = !in_quote;
            else if (l.charAt(i) == '\\')
                escape_this_char = true;
            else if (l.charAt(i) == ',' && !in_quote) {
                fields.add(new String(field).trim());
                field.setLength(0);
            }
            else
                field.append(l.charAt(i));
        }
        if (field.length() > 0)
            fields.add(new String(field).trim());

        String[] temp = new String[fields.size()];
        fields.toArray(temp);
        process_fields(temp);
    }

    /**
     * Fewer than four fields, as from a blank line, throws ArrayIndexOutOfBoundsException, and
     * Boolean.valueOf is true only for "true" in any letter case.
     */
    private void process_fields(String[] fields) {
        Bird d = new Bird();
        d.name = fields[0];
        d.size = Integer.valueOf(fields[1]);
        d.able_to_fly = Boolean.valueOf(fields[2]);
        d.able_to_swim = Boolean.valueOf(fields[3]);
        _data.add(d);
    }

    private InputStream _in;
    private ArrayList _data;                // ArrayList of Bird objects
}
