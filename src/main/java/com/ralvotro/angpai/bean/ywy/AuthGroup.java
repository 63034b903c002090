package com.ralvotro.angpai.bean.ywy;

import java.util.List;

// a salesman group (region) with its sub-groups
public class AuthGroup implements TreeNode {
    public List<AuthGroup> child;
    public boolean expand;

    @Override
    public List<AuthGroup> getChild() {
        return child;
    }

    @Override
    public boolean isExpand() {
        return expand;
    }
}
