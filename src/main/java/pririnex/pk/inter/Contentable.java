/*
 * Contract for timed, user-owned items that also expose a title and text content.
 */
package pririnex.pk.inter;

public interface Contentable extends Timeable, Userable {
    public String getContent();
    public String getTitle();
}
