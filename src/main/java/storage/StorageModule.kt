package storage

/**
 * The module instance the component hands to DataStoreModule.provideAccountRepository, which
 * builds the AppName; it holds no state.
 */
class StorageModule
