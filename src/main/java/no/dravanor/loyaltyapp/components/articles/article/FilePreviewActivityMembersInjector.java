/*
 * Dagger MembersInjector that fills FilePreviewActivity's package-private errorHandler field from
 * a provider, taking a value from it on each injectMembers call.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;

public final class FilePreviewActivityMembersInjector implements MembersInjector<FilePreviewActivity> {
  private final Provider<ErrorMessageResolver> errorHandlerProvider;

  public FilePreviewActivityMembersInjector(Provider<ErrorMessageResolver> errorHandlerProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later in injectMembers.
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<FilePreviewActivity> create(Provider<ErrorMessageResolver> errorHandlerProvider) {
    return new FilePreviewActivityMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(FilePreviewActivity instance) {
    // A null target is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether every activity gets a new resolver or a shared one depends on the provider's scope.
    instance.errorHandler = errorHandlerProvider.get();
  }

}
