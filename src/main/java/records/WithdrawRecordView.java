package records;

/**
 * Marks the withdraw record page (WithdrawCardDetailActivity) as the view of
 * feature.belletor.records.WithdrawRecordPresenter; the presenter's callbacks act on the page
 * directly.
 */
public interface WithdrawRecordView {
}
