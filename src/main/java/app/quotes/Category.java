/*
 * Data holder for one category row, whose fields CategoryAdapter displays.
 */
package app.quotes;

public final class Category {
    public String counter;
    public String imageName;
    public String name;
}
