/*
 * Makes FragmentFlows objects that take no inputs; create always returns the same stateless
 * factory, and each get() call still constructs a new FragmentFlows.
 */
package net.quavero.carsfinderuk.screens.start;

import dagger.internal.Factory;

public final class FragmentFlows_Factory implements Factory<FragmentFlows> {
  private static final FragmentFlows_Factory INSTANCE = new FragmentFlows_Factory();

  @Override
  public FragmentFlows get() {
    return newInstance();
  }

  public static FragmentFlows_Factory create() {
    return INSTANCE;
  }

  public static FragmentFlows newInstance() {
    return new FragmentFlows();
  }
}
