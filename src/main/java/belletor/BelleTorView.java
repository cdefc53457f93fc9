package belletor;

/** The card transaction list screen (BelleTorBusinessActivity); the presenter fills it. */
public interface BelleTorView {
}
