/*
 * Hilt entry point that injects a DeveloperFragment's dependencies.
 */
package com.app.ui;

import edu.torneto.developer.DeveloperFragment;

public interface DeveloperInjector {
    public void injectDeveloper(DeveloperFragment developerFragment);
}
