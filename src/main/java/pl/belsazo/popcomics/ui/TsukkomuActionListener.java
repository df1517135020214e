/*
 * Callbacks for delete and edit clicks on one tsukkomu, given by its id.
 */
package pl.belsazo.popcomics.ui;

public interface TsukkomuActionListener {
    void clickDeleteTsukkomu(Integer tskId);

    void clickEditTsukkomu(Integer tskId);
}
