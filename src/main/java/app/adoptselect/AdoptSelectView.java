package app.adoptselect;

/**
 * The adopt-model selection screen; AdoptSelectCallback fills its two cards.
 */
public interface AdoptSelectView {
}
