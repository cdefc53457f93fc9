/*
 * Keeps one presenter in a final field so a dialog action created elsewhere can call it later.
 */
package app.person;

import app.bike.area.PersonAreaPresenter;

/**
 * Gives a dialog action access to the presenter that loads the person operation areas.
 */
public class PersonAreaHolder {
    public final PersonAreaPresenter presenter;

    public PersonAreaHolder(PersonAreaPresenter presenter) {
        this.presenter = presenter;
    }
}
