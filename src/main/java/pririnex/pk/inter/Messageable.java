/*
 * Marker for user-linked messages; it adds nothing to Userable.
 */
package pririnex.pk.inter;

public interface Messageable extends Userable {

}
