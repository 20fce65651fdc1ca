/*
 * Contract FilePreviewActivity calls to fetch a file by URL and name and present it.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.mvp.MvpView;

public interface FilePreviewPresenter extends MvpView<FilePreviewView> {

    void showFile(String fileUrl, String fileName);

}
