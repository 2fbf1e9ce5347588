package factory;

/**
 * The location stack's factory of its platform providers (the lazy proxies' delegates:
 * ble.scan.GnssProvider, SensorRegistry, BleScanner, CellInfoCollector, StatsCollector,
 * StateMonitor). InitThread creates the one instance in SdkServices.providerFactory when the stack
 * starts; the proxies build their delegate only once it exists.
 */
public final class ProviderFactory {
}
