package nba.CatQuiz;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
