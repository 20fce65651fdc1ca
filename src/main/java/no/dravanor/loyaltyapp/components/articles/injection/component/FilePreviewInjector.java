/*
 * Injects FilePreviewActivity and supplies its FilePreviewPresenter, implemented by
 * FilePreviewComponent.
 */
package no.dravanor.loyaltyapp.components.articles.injection.component;

import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenter;

public interface FilePreviewInjector {
  void injectFilePreviewActivity(FilePreviewActivity filePreviewActivity);

  FilePreviewPresenter getArticleFileComponent();
}
