package unnamed

/** What the package check request answers (PackageChecker only notes that it came). */
class PackageCheckResult
