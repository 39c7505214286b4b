/*
 * Keeps a many-to-many relation between strings as two mirrored maps, left to its set of rights
 * and right to its set of lefts. add and remove change both maps together, and remove drops a key
 * whose set becomes empty. The map setters replace one side only, so callers using them must keep
 * the two in step.
 */
package syravex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ManyToManyStringMap {

    private HashMap<String, HashSet<String>> leftRightMap;
    private HashMap<String, HashSet<String>> rightLeftMap;

    public ManyToManyStringMap() {
        leftRightMap = new HashMap<String, HashSet<String>>();
        rightLeftMap = new HashMap<String, HashSet<String>>();
    }

    /**
     * A repeated pair changes nothing, since both sides are HashSets.
     */
    public void add(String left, String right) {
        if (leftRightMap.get(left) != null) {
            leftRightMap.get(left).add(right);
        } else {
            HashSet<String> s = new HashSet<String>();
            s.add(right);
            leftRightMap.put(left, s);
        }

        if (rightLeftMap.get(right) != null) {
            rightLeftMap.get(right).add(left);
        } else {
            HashSet<String> s = new HashSet<String>();
            s.add(left);
            rightLeftMap.put(right, s);
        }
    }

    /**
     * Removing a pair that is not stored leaves both maps unchanged.
     */
    public void remove(String left, String right) {
        if (leftRightMap.containsKey(left)) {
            leftRightMap.get(left).remove(right);
            if (leftRightMap.get(left).isEmpty()) {
                leftRightMap.remove(left);
            }
        }

        if (rightLeftMap.containsKey(right)) {
            rightLeftMap.get(right).remove(left);
            if (rightLeftMap.get(right).isEmpty()) {
                rightLeftMap.remove(right);
            }
        }
    }

    /**
     * Consults only the left-to-right map.
     */
    public boolean contains(String left, String right) {
        if (leftRightMap.containsKey(left)) {
            if (leftRightMap.get(left).contains(right)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the stored set itself, or null when left has no pairs.
     */
    public HashSet getLeft(String left) {
        return leftRightMap.get(left);
    }

    public HashSet getRight(String right) {
        return rightLeftMap.get(right);
    }

    /**
     * Lists each pair once as {left, right}; add(a, x) then add(a, y) gives [a, x] and [a, y], in
     * HashMap order.
     */
    public List<String[]> getUniqueList() {
        List<String[]> list = new ArrayList<String[]>();
        for (String left : leftRightMap.keySet()) {
            for (String right : leftRightMap.get(left)) {
                list.add(new String[]{left, right});
            }
        }
        return list;
    }

    /**
     * @return the leftRightMap
     */
    public HashMap<String, HashSet<String>> getLeftRightMap() {
        return leftRightMap;
    }

    /**
     * @param leftRightMap the leftRightMap to set
     */
    public void setLeftRightMap(HashMap<String, HashSet<String>> leftRightMap) {
        this.leftRightMap = leftRightMap;
    }

    /**
     * @return the rightLeftMap
     */
    public HashMap<String, HashSet<String>> getRightLeftMap() {
        return rightLeftMap;
    }

    /**
     * @param rightLeftMap the rightLeftMap to set
     */
    public void setRightLeftMap(HashMap<String, HashSet<String>> rightLeftMap) {
        this.rightLeftMap = rightLeftMap;
    }

}
