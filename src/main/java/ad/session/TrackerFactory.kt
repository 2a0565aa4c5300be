package ad.session

/**
 * 지연 초기화에서 전역 인스턴스를 만드는 팩토리
 */
object TrackerFactory : () -> AppLifecycleTracker {
    override fun invoke(): AppLifecycleTracker {
        return AppLifecycleTracker()
    }
}
