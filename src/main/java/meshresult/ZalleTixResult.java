package meshresult;

import java.util.ArrayList;
import java.util.List;

/** The 468 mesh landmarks of one face. */
public final class ZalleTixResult {
    public List<Landmark> landmarks = new ArrayList<>();
}
