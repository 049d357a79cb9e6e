/*
 * Builds a HistoryVM from a HistoryRepository. The constructor only stores the module and the
 * repository provider; the repository is fetched in get() and passed to VMModule.historyVM, whose
 * result must be non-null.
 */
package net.quavero.carsfinderuk.common.di.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.HistoryRepository;
import net.quavero.carsfinderuk.screens.history.HistoryVM;

public final class VMModule_HistoryVMFactory implements Factory<HistoryVM> {
  private final VMModule module;

  private final Provider<HistoryRepository> histRepoProvider;

  public VMModule_HistoryVMFactory(VMModule module,
      Provider<HistoryRepository> histRepoProvider) {
    this.module = module;
    this.histRepoProvider = histRepoProvider;
  }

  @Override
  public HistoryVM get() {
    // Every call resolves the repository provider again, so object reuse depends on how that
    // provider is bound.
    return historyVM(module, histRepoProvider.get());
  }

  public static VMModule_HistoryVMFactory create(VMModule module,
      Provider<HistoryRepository> histRepoProvider) {
    return new VMModule_HistoryVMFactory(module, histRepoProvider);
  }

  public static HistoryVM historyVM(VMModule instance, HistoryRepository histRepo) {
    // Throws NullPointerException with this message if VMModule.historyVM returns null.
    return Preconditions.checkNotNull(instance.historyVM(histRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
