/*
 * Presenter that downloads a file through ArticleRepository on the io scheduler and delivers the
 * result on the main thread. A success goes to the view's onLoaded and a failure to showError, but
 * only while the view is attached. Each setLoading call also starts a repository cleanup in the
 * background.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleRepository;
import no.dravanor.loyaltyapp.components.mvp.BasePresenter2;

import rx.Subscriber;

public class FilePreviewPresenterImpl extends BasePresenter2<FilePreviewView> implements FilePreviewPresenter {

    ArticleRepository articleRepository;

    public FilePreviewPresenterImpl(ArticleRepository articleRepository) {
        this.articleRepository = articleRepository;
    }

    @Override
    public void showFile(String fileUrl, String fileName) {
        // The loading state is shown before the subscription starts, so it is visible during the
        // whole download.
        getView().showLoading(false);
        // The subscription is handed to the base presenter through addSubscription rather than
        // kept here.
        addSubscription(articleRepository.downloadFile(fileUrl, fileName)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FileSubscriber()));
    }

    @Override
    public void setLoading(boolean isPull) {
        super.setLoading(isPull);
        // The cleanup result is neither observed nor returned to the view; it only runs on the io
        // scheduler.
        articleRepository.cleanUp()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe();
    }

    /**
     * Extends the raw Subscriber type, so onNext receives Object and casts it; an item that is not
     * a DownloadedFile throws ClassCastException.
     */
    private class FileSubscriber extends Subscriber {

        @Override public void onNext(Object data) {
            this.deliver((DownloadedFile) data);
        }

        @Override public void onCompleted() {}

        @Override public void onError(Throwable e) {
            // Results and errors that arrive after the view has detached are dropped.
            if (isViewAttached()) getView().showError(e, false);
        }

        public void deliver(DownloadedFile file) {
            if (isViewAttached()) getView().onLoaded(file);
        }
    }
}
