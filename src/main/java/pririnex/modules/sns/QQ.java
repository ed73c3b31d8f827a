/*
 * Empty SnsAccount subtype marking a QQ account; it adds no fields or behaviour.
 */
package pririnex.modules.sns;

public class QQ extends SnsAccount {
}
