/*
 * Empty SnsAccount subtype marking a QQWeibo account; it adds no fields or behaviour.
 */
package pririnex.modules.sns;

public class QQWeibo extends SnsAccount {
}
