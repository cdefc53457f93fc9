package depositcard;

/**
 * Marks the free-deposit card page (FreeDepositeCardFragment) as the view of
 * app.depositcard.FreeDepositeCardPresenter; the presenter's callbacks act on the page directly.
 */
public interface FreeDepositeCardView {
}
