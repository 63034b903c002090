package codec;

/**
 * Ranks a candidate decoder; higher scores are preferred.
 */
public interface ScoreFunction {
    int score(Object codecInfo);
}
