package adoptwithdraw;

/** The adopt / join withdrawal screen (AdoptWithdrawActivity); its callbacks cast it back. */
public interface AdoptWithdrawView {
}
