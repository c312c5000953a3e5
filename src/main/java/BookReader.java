/*
 * Parses comma-separated book records from a byte stream. read groups the bytes into lines at
 * '\n', process_line splits each line into fields, and process_fields turns them into a Book
 * appended to _data for size and get. Records accumulate across calls to read, which must come
 * before get.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;

public class BookReader {
    public class Book {
        public String title;
        public String author;
        public Integer size;
        public Float price;
    }

    public BookReader (InputStream in) {
        _in = in;
        _data = new ArrayList();
    }

    public int size() {
        return _data.size();
    }

    public Book get(int index) {
        return (Book)_data.get(index);
    }

    public void read() {
        StringBuffer l = new StringBuffer();
        l.setLength(0);
        try {
            for (;;) {
                int v;
                if ((v=_in.read()) == -1)
                    break;
                char c = (char)v;
                // Only '\n' ends a line; a '\r' before it stays in the buffer and is removed later
                // by trim.
                if (c == '\n') {
                    process_line(l);
                    l.setLength(0);
                }
                else
                    l.append(c);
            }
        }
        catch (IOException e) {
            // A failed read is rethrown unchecked rather than ending the loop as if the data were
            // complete.
            throw new UncheckedIOException(e);
        }
        if (l.length() > 0)
            process_line(l);
    }

    private void process_line(StringBuffer l) {
        ArrayList fields = new ArrayList();
        boolean in_quote = false;
        boolean escape_this_char = false;
        StringBuffer field = new StringBuffer();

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
        // A trailing comma adds no empty field, but a field made only of spaces still adds an
        // empty string.
        if (field.length() > 0)
            fields.add(new String(field).trim());

        String[] temp = new String[fields.size()];
        fields.toArray(temp);
        process_fields(temp);
    }

    /**
     * Columns are title, author, size, price. A non-numeric size or price throws
     * NumberFormatException, and fewer than four fields throws ArrayIndexOutOfBoundsException.
     */
    private void process_fields(String[] fields) {
        Book d = new Book();
        d.title = fields[0];
        d.author = fields[1];
        d.size = Integer.valueOf(fields[2]);
        d.price = Float.valueOf(fields[3]);
        _data.add(d);
    }

    private InputStream _in;
    private ArrayList _data;            // ArrayList of Book objects
}
