package androidx.activity;

public final class y {
}
