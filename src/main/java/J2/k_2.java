package J2;

/** The type of MusicService.callback, a field that nothing sets. */
public class k_2 {
}
