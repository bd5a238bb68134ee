-- Schema of the admin database (the profile field adminsl, Biblio.adminslDB) of GestSel mobile,
-- plain T-SQL, tables only: accounts, users per application, roles and the session registry.

CREATE TABLE gene_accuser (
    email char(60) DEFAULT '' NULL,
    id_organiz int DEFAULT 0 NULL,
    idacc int DEFAULT 0 NULL,
    inactiv bit DEFAULT 0 NULL,
    username varchar(50) DEFAULT '' NULL,
    userpass varchar(100) DEFAULT '' NULL,
    userpass2 varchar(100) DEFAULT '' NULL
);

CREATE TABLE gene_rol (
    abreviere varchar(20) DEFAULT '' NULL,
    idapplic int DEFAULT 0 NULL,
    idrol int DEFAULT 0 NULL
);

CREATE TABLE gene_sesiuni (
    id_sesi int DEFAULT 0 NULL,
    iduser int DEFAULT 0 NULL,
    slactstamp datetime DEFAULT GETDATE() NULL,
    slstamp datetime DEFAULT GETDATE() NULL
);

CREATE TABLE gene_user (
    idacc int DEFAULT 0 NULL,
    idapplic int DEFAULT 0 NULL,
    idrol int DEFAULT 0 NULL,
    iduser int DEFAULT 0 NULL
);
