package meshresult;

import java.util.ArrayList;
import java.util.List;

/** The meshes of every face found in one frame (empty when none was). */
public final class ZalleTixResults {
    public List<ZalleTixResult> faces = new ArrayList<>();
}
