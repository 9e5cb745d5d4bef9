package net.drarerio.app.models;

import java.util.List;

import lombok.Data;

/**
 * The scene icons the server offers, with the prefix of their picture URLs.
 */
@Data
public class IconsModel {
    private String urlPrefix;
    private List<IconBeanModel> iconList;
}
