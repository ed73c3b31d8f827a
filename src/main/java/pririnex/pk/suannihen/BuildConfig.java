package pririnex.pk.suannihen;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
