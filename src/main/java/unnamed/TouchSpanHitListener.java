package unnamed;

public interface TouchSpanHitListener {
    void setTouchSpanHit(boolean touchSpanHit);
}
