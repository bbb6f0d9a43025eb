/*
 * Holds one quote row as public mutable fields; favorite is a string flag where "1" marks a
 * favorite and "0" does not, as the adapter and listeners compare it.
 */
package app.quotes;

import java.io.Serializable;

public final class Quote implements Serializable {

    public String text;
    public String favorite;
    public int id;
    public String author;
    public String category;

    public Quote(int id, String author, String text, String category, String favorite) {
        this.id = id;
        this.author = author;
        this.text = text;
        this.category = category;
        this.favorite = favorite;
    }

    public Quote() {
    }

}
