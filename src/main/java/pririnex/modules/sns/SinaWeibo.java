/*
 * Empty SnsAccount subtype marking a SinaWeibo account; it adds no fields or behaviour.
 */
package pririnex.modules.sns;

public class SinaWeibo extends SnsAccount {
}
