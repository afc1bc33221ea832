package extras;

/** Play services ads' NetworkExtras: extras for an ad network. */
public interface Extras {
}
