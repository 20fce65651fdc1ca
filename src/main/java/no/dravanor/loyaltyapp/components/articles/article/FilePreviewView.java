/*
 * View contract for the file preview screen: an LCE view whose loaded content is a DownloadedFile.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.mvp.lce.LceView;

public interface FilePreviewView extends LceView<DownloadedFile> {}
