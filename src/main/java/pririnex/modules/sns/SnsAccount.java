/*
 * Empty base type for social-network accounts; its subclasses add nothing, so only the type tells
 * them apart.
 */
package pririnex.modules.sns;

public class SnsAccount {
}
